/*
 * Builds exponent and logarithm tables once in the constructor, with each exponent entry three
 * times the previous modulo 929, then multiplies and inverts nonzero values by adding or negating
 * their logarithms. Both tables are filled before the two polynomial constants are created.
 */
package math.galois;

import poly.Polynomial;

/** Finite field arithmetic described as pre-computed log and exp tables */
public final class GaloisField {
    public static final GaloisField INSTANCE = new GaloisField();

    public final int  []     expTable    = new int  [929];
    public final int  []     logTable    = new int  [929];
    public final Polynomial zeroElement, oneElement;

    public GaloisField() {
        for (int i=0, l=1; i<929; i++) {
            expTable[i] = l;
            l = (3*l) % 929;
        }
        for (int i=0; i<928; i++) {
            logTable[expTable[i]] = i;
        }

        zeroElement = new Polynomial(this, new int[] { 0 });
        oneElement = new Polynomial(this, new int[] { 1 });
    }

    public final int multiply(int a, int b) {
        // Two logarithms can add up to 1854, so the sum is reduced modulo 928 to stay inside the
        // table. For 3 times 9, the logarithms 1 and 2 give expTable[3], which is 27.
        return ((a == 0) || (b == 0)) ? 0 : expTable[(logTable[a] + logTable[b]) % (929 - 1)];
    }

    public final int inverse(int a) {
        if (a == 0) throw new ArithmeticException();
        return expTable[929 - 1 - logTable[a]];
    }
}
