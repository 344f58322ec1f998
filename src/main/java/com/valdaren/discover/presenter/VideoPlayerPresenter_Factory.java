/*
 * Builds VideoPlayerPresenter objects for Dagger; every get() asks the stored provider for a
 * DiscoverApiService and constructs a new presenter around it, keeping no instance between calls.
 */
package com.valdaren.discover.presenter;

import com.valdaren.discover.net.DiscoverApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerPresenter_Factory implements Factory<VideoPlayerPresenter> {
  private final Provider<DiscoverApiService> apiServiceProvider;

  public VideoPlayerPresenter_Factory(Provider<DiscoverApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VideoPlayerPresenter get() {
    return provideInstance(apiServiceProvider);
  }

  /**
   * One provider lookup and one new presenter per call.
   */
  public static VideoPlayerPresenter provideInstance(
      Provider<DiscoverApiService> apiServiceProvider) {
    return new VideoPlayerPresenter(apiServiceProvider.get());
  }

  public static VideoPlayerPresenter_Factory create(
      Provider<DiscoverApiService> apiServiceProvider) {
    return new VideoPlayerPresenter_Factory(apiServiceProvider);
  }

  /**
   * Direct construction path that needs no provider.
   */
  public static VideoPlayerPresenter newVideoPlayerPresenter(DiscoverApiService apiService) {
    return new VideoPlayerPresenter(apiService);
  }
}
