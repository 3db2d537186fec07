package com.solmelia.grils.chuangsi.brivovia.view;

/**
 * XListView's pull callback; nothing implements or sets it.
 */
interface PullListener {
}
