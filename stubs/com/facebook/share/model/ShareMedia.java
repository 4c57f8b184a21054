// Stand-in for the Facebook SDK's ShareMedia: a photo or video in shared media.
package com.facebook.share.model;

public abstract class ShareMedia {
}
