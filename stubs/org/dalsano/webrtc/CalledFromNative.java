// Stand-in for WebRTC's @CalledFromNative marker (relocated into org.dalsano.webrtc by the vendor
// SDK): names the native class that calls the member.
package org.dalsano.webrtc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface CalledFromNative {
    String value() default "";
}
