/*
 * Implements the zzhy interface by forwarding each call to a wrapped zzef. Each method passes its
 * arguments unchanged and returns whatever the delegate returns, so results and exceptions come
 * from zzef. The interface methods and delegate methods have different names, so each call maps to
 * one delegate method but not to one of the same name; for example, zzg calls zzi and zzw calls
 * zzK.
 */
package o;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgs;
import com.google.android.gms.measurement.internal.zzhy;

import java.util.List;
import java.util.Map;

public final class MeasurementProxy implements zzhy {
    /**
     * Assigned once in the constructor; every method dereferences it, so a null delegate fails on
     * the first call.
     */
    final zzef delegate;

    @Override
    public final int zza(String value) {
        return this.delegate.zza(value);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public final Object zzg(int i) {
        // The int argument is passed straight through as the index for zzi.
        return this.delegate.zzi(i);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzm();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzp();
    }

    @Override
    public final List zzm(String first, String second) {
        // Both strings go to zzq in the same order; swapping them would change which argument the
        // delegate sees first.
        return this.delegate.zzq(first, second);
    }

    @Override
    public final Map zzo(String first, String second, boolean z) {
        // The boolean is passed through as the third argument of zzr, unchanged.
        return this.delegate.zzr(first, second, z);
    }

    @Override
    public final void zzp(String value) {
        this.delegate.zzv(value);
    }

    @Override
    public final void zzq(String first, String second, Bundle bundle) {
        this.delegate.zzw(first, second, bundle);
    }

    @Override
    public final void zzr(String value) {
        this.delegate.zzx(value);
    }

    @Override
    public final void zzs(String first, String second, Bundle bundle) {
        this.delegate.zzz(first, second, bundle);
    }

    @Override
    public final void zzt(String first, String second, Bundle bundle, long time) {
        // The long value goes unchanged as the fourth argument of zzA, after the two strings and
        // the bundle.
        this.delegate.zzA(first, second, bundle, time);
    }

    @Override
    public final void zzu(zzgs listener) {
        // zzu and zzx both take a zzgs but forward to different delegate methods (zzC here, zzP
        // below), so the two must not be swapped.
        this.delegate.zzC(listener);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.delegate.zzE(bundle);
    }

    @Override
    public final void zzw(zzgr handler) {
        this.delegate.zzK(handler);
    }

    public MeasurementProxy(zzef delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zzx(zzgs listener) {
        this.delegate.zzP(listener);
    }
}
