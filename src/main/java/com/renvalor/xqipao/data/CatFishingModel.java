package com.renvalor.xqipao.data;

public class CatFishingModel {
}
