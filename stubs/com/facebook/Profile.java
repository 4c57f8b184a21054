// Stand-in for the Facebook SDK's Profile: no profile is tracked (the graph request answers it).
package com.facebook;

public class Profile {
}
