/* Stand-in for the Audience Network (Facebook ads) SDK: no ad service can be reached here, so no ad ever loads. */
package com.facebook.ads;

public interface Ad {
}
