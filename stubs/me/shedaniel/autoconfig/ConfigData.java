// Stand-in for cloth AutoConfig's ConfigData.
package me.shedaniel.autoconfig;

public interface ConfigData {
    default void validatePostLoad() throws ValidationException {
    }

    class ValidationException extends Exception {
        public ValidationException(String message) {
            super(message);
        }
    }
}
