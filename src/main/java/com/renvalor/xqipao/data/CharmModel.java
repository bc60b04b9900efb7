package com.renvalor.xqipao.data;

public class CharmModel {
    public static class ListsBean {
    }

    public static class MyBean {
    }
}
