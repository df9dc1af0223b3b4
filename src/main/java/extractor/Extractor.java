package extractor;

/** An extractor that an extension provides. */
public interface Extractor {
}
