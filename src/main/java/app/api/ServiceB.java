package app.api;

/**
 * Service type of the Weipos device SDK that ServiceRegistry maps to its implementation class.
 */
public interface ServiceB {
}
