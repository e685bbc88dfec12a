package belvitro;

/**
 * A single-method contract that maps a byte array to a new one, with an int that selects the
 * action.
 */
public interface Encryptor {
    byte[] encrypt(byte[] data, int action);

}
