/*
 * Holds only an empty nested EarningInfo; neither type declares any fields.
 */
package com.renvalor.xqipao.data;

public class EarningsModel {
    public static class EarningInfo {
    }
}
