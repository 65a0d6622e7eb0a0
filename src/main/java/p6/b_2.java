/*
 * Shared stateless e_2 exposed as b; G0 calls a.c() then returns Boolean.FALSE.
 */
package p6;

import w6.e_2;

public final class b_2 implements e_2 {
    public static final e_2 b = new b_2();

    @Override
    public final Object G0() {
        a.c();
        return Boolean.FALSE;
    }
}
