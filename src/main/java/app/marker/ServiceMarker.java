/*
 * Empty marker interface; implementers need supply no methods at all.
 */
package app.marker;

public interface ServiceMarker {

}
