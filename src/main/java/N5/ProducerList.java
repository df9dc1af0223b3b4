package N5;

import b4.CaptureSurface;

import java.util.ArrayList;

/** A list of surfaces, as a producer builds it. */
public class ProducerList extends ArrayList<CaptureSurface> {
}
