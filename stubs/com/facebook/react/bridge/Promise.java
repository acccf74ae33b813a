// Stand-in for React Native's Promise (React Native's runtime is native): the answer a native
// module's method hands back to its JS caller.
package com.facebook.react.bridge;

/**
 * Only resolve is declared here; React Native's Promise also has the reject methods.
 */
public interface Promise {
    void resolve(Object value);
}
