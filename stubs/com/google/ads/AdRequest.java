// Stand-in for the ad SDK's ad request: carries nothing, it only lets MainActivity run.
package com.google.ads;

public class AdRequest {
}
