// Stand-in for the Facebook SDK's GraphResponse: the answers come through the request callbacks.
package com.facebook;

public class GraphResponse {
}
