package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.os.Bundle;

import wrapper.WrappedObject;

/**
 * Stand-in for the Mobile Ads SDK's ad overlay base: the calls the ad activity forwards to the
 * overlay it hosts.
 */
public abstract class mn {
    public abstract void k1(Bundle bundle);

    public abstract void a();

    public abstract void L();

    public abstract void p();

    public abstract void y();

    public abstract void z();

    public abstract void E();

    public abstract void R0(int requestCode, int resultCode, Intent data);

    public abstract void x();

    public abstract void f2(Bundle outState);

    public abstract void w();

    public abstract void e2(int requestCode, String[] permissions, int[] grantResults);

    public abstract void r1(WrappedObject wrapped);

    public abstract void t();

    public abstract boolean s0();
}
