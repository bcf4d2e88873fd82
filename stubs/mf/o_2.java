/*
 * Passes its owner's wrapped KClass to PropertyReference1Impl.
 */
package mf;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Hand-on: the renamed name of kotlin.jvm.internal.PropertyReference1Impl. */
public class o_2 extends PropertyReference1Impl implements qf.i_2 {
    public o_2(v_2.ClassName owner, String name, String signature) {
        super(owner.kotlinClass, name, signature);
    }
}
