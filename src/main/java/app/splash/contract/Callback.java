package app.splash.contract;

/**
 * It declares no methods and serves only as a type.
 */
public interface Callback {
}
