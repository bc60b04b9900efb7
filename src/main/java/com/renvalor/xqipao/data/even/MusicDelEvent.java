package com.renvalor.xqipao.data.even;

/**
 * A song was added to or removed from the local music list.
 */
public class MusicDelEvent {
}
