package messaging;

/**
 * The messenger under the name PigeonUtils uses.
 */
public interface HostMessenger extends g8.BinaryMessenger {
}
