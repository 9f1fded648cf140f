package server;

/**
 * Kind of authentication server; MANAGER_AHTH is the one that needs no reader authentication.
 */
public enum ServerType {
    MANAGER_AHTH
}
