package com.caldarix.easeui;

/**
 * Menu resource ID, inflated with MenuInflater. The IDs of its items are in R$id, not here.
 */
public final class R$menu {
    public static final int main = 2131689477;
}
