// Stand-in for org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException (extractor
// library): the site does not hold what was asked for (HTTP 404).
package org.schabi.newpipe.extractor.exceptions;

/**
 * Extends ExtractionException directly; the real class goes through ParsingException.
 */
public class ContentNotAvailableException extends ExtractionException {

    public ContentNotAvailableException(String message) {
        super(message);
    }
}
