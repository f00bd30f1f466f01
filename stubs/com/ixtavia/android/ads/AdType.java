// Stand-in for the ad SDK's AdType: the kinds of ad that Ad holds, and None for no ad.
package com.ixtavia.android.ads;

enum AdType {
	None, Text, Banner, Icon
}
