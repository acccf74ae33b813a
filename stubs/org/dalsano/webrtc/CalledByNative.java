// Stand-in for WebRTC's @CalledByNative marker (the SDK's relocated copies in org.dalsano.webrtc and
// com.baijiayun are one annotation; both callers use this one).
package org.dalsano.webrtc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface CalledByNative {
    String value() default "";
}
