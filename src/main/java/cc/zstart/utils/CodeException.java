/*
 * Unchecked exception that carries an optional code beside its message; only the two-argument
 * constructor sets the code, otherwise getCode returns null.
 */
package cc.zstart.utils;

public class CodeException extends RuntimeException {
    private String code;

    public CodeException() {
        super();
    }

    public CodeException(String message) {
        super(message);
    }

    public CodeException(String message, String code) {
        super(message);
        this.code=code;
    }

    public String getCode() {
        return code;
    }
}
