/*
 * Holds an encoding's alphabet, bits per character, padding character and maximum character, each
 * set once in the constructor; the alphabet array is kept as passed, not copied.
 */
package app.textcodec;

public final class EncodingSpec {

  public final int bitsPerChar;
  public final char maxChar;
  public final char padChar;
  public final char[] alphabet;

  public EncodingSpec(char maxChar, char[] alphabet, int bitsPerChar, char padChar) {
    super();
    this.bitsPerChar = bitsPerChar;
    this.alphabet = alphabet;
    this.maxChar = maxChar;
    this.padChar = padChar;
  }
}
