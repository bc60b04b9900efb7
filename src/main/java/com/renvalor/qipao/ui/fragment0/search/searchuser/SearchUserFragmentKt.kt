package com.renvalor.qipao.ui.fragment0.search.searchuser

/**
 * Bundle keys. newInstance callers pass the fragment's setting under "type" instead.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
