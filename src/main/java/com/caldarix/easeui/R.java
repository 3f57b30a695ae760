package com.caldarix.easeui;

public final class R {
}
