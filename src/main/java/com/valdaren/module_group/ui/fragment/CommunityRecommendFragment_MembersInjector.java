/*
 * Writes the given Gson straight into the mGson field of an already constructed fragment.
 */
package com.valdaren.module_group.ui.fragment;

import com.google.gson.Gson;

/** Dagger-generated form: sets CommunityRecommendFragment's @Inject Gson. */
public final class CommunityRecommendFragment_MembersInjector {
  private CommunityRecommendFragment_MembersInjector() {}

  public static void injectMGson(CommunityRecommendFragment instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
