package com.renvalor.xqipao.data;

import java.io.Serializable;

/**
 * A user's rank and nobility badges.
 */
public class RankInfo implements Serializable {
}
