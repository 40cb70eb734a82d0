/*
 * Replacement of an outside library (the Kernel encoding of sign-on texts) for this project's
 * build: not the real library and not its algorithm. An encoding of its own that only keeps such
 * texts from travelling as they were typed; it is no protection.
 */
package gov.va.med.crypto;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Encodes a text for the VistA wire by substituting its printable characters through one of a few
 * rotations of the printable character range.
 */
public class VistaKernelHash {

	private static final int FIRST = 32;
	private static final int RANGE = 95; // printable characters 32..126
	private static final int ROWS = 20;

	private VistaKernelHash() {
	}

	/**
	 * @param text the text to encode
	 * @param frame true: pick a rotation at random and put a character naming it before and after
	 *        the text, so that the receiver can undo it; false: the fixed first rotation, no frame
	 */
	public static String encrypt(String text, boolean frame) {
		int row = frame ? ThreadLocalRandom.current().nextInt(ROWS) : 0;
		int shift = 7 + 4 * row;
		StringBuilder sb = new StringBuilder(text.length() + 2);
		if (frame) {
			sb.append((char) (FIRST + row));
		}
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c >= FIRST && c < FIRST + RANGE) {
				sb.append((char) (FIRST + (c - FIRST + shift) % RANGE));
			} else {
				sb.append(c);
			}
		}
		if (frame) {
			sb.append((char) (FIRST + row));
		}
		return sb.toString();
	}
}
