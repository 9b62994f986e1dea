// Stand-in for org.schabi.newpipe.extractor.exceptions.ExtractionException (extractor library):
// the checked error of a failed extraction (unknown address, bad answer).
package org.schabi.newpipe.extractor.exceptions;

public class ExtractionException extends Exception {

    public ExtractionException(String message) {
        super(message);
    }

    public ExtractionException(String message, Throwable cause) {
        super(message, cause);
    }
}
