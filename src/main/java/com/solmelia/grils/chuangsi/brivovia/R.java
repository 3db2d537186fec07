package com.solmelia.grils.chuangsi.brivovia;

public final class R {
}
