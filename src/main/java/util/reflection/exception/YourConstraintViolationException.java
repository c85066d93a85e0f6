/*
 * Checked exception that wraps a cause and carries the list of entities linked to the failed
 * constraint, which its getter returns.
 */
package util.reflection.exception;

import java.util.List;

public class YourConstraintViolationException extends Exception{

    private List<Object> linkedEntities;

    public YourConstraintViolationException(List<Object> linkedEntities, Throwable cause) {
        super(cause);
        this.linkedEntities = linkedEntities;
    }

    public List<Object> getLinkedEntities() {
        return linkedEntities;
    }
}
