/*
 * Mutable holder of three values; the first two can be read and replaced, while the third is set
 * only at creation and has no getter.
 */
package net.jaltevia.help;

public class MutableTriplet<A, B, C> {
    private A a;
    private B b;
    private C c;

    private MutableTriplet(A a, B b, C c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static <A, B, C> MutableTriplet<A, B, C> of(A a, B b, C c) {
        return new MutableTriplet<>(a, b, c);
    }

    public A getA() {
        return a;
    }

    public B getB() {
        return b;
    }

    public void updateA(A a) {
        this.a = a;
    }

    public void updateB(B b) {
        this.b = b;
    }
}
