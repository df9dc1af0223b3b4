package decoders;

/** An extractor that an extension decoder provides. */
public interface ExtensionExtractor {
}
