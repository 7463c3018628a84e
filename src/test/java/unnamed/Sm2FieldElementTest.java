/*
 * Compares Sm2FieldElement's square, doubling, inversion and square root with BigInteger
 * arithmetic modulo MODULUS, using a value 12345 below the modulus so that results must wrap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;

import org.junit.Test;

public class Sm2FieldElementTest {

    @Test
    public void squareTwiceInvertAndSqrtAgreeWithArithmeticModuloTheSm2Prime() {
        BigInteger p = Sm2FieldElement.MODULUS;
        BigInteger x = p.subtract(BigInteger.valueOf(12345));
        Sm2FieldElement element = new Sm2FieldElement(x);

        assertEquals(x.multiply(x).mod(p), element.square().toBigInteger());
        assertEquals(x.shiftLeft(1).mod(p), element.twice().toBigInteger());
        assertEquals(x.modInverse(p), element.invert().toBigInteger());
        // A square root may be either of the two roots, so only its square is checked.
        BigInteger root = element.square().sqrt().toBigInteger();
        assertEquals(x.multiply(x).mod(p), root.multiply(root).mod(p));
    }
}
