package cameraimpl;

/** An observer of an Observable. */
public interface Observer {
}
