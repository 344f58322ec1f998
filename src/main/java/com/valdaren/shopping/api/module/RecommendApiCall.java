/*
 * Serves a paged goods feed from fetchRecomendGoods, plus banners, brand stories, series info and
 * categories. onPrepareData and onLoadMore share one pageNum and wrap each returned list of
 * GoodsItem in a GoodsList whose other fields are 0 or null. onFilterChange only resets the page,
 * and onFilterByChange does nothing. Each of the other loaders makes a single request: either it
 * subscribes at once, reports to a callback and returns a Disposable, or it returns an Observable
 * that unwraps the BaseModel data.
 */
package com.valdaren.shopping.api.module;

import com.valdaren.module_ui.model.CommonBannerInfo;
import com.valdaren.network.http.model.BaseModel;
import com.valdaren.shopping.api.CategoryClassInfo;
import com.valdaren.shopping.api.FilterActionsRequest;
import com.valdaren.shopping.api.FilterByActionsRequest;
import com.valdaren.shopping.api.GoodsItem;
import com.valdaren.shopping.api.GoodsList;
import com.valdaren.shopping.api.HttpApi;
import com.valdaren.shopping.api.MarkableSerialInfo;
import com.valdaren.shopping.api.SerialInfo;
import com.valdaren.shopping.api.StoryItem;
import com.valdaren.shopping.api.StoryList;
import com.valdaren.shopping.module.ShoppingGoodsListView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class RecommendApiCall implements ShoppingGoodsListView.HttpApiCall {

    /**
     * Page number (starting at 1) sent as a string; it is advanced in the success handler whether
     * or not the data was null.
     */
    private int pageNum = 1;

    @Override
    public Observable<GoodsList> onPrepareData() {
        return Observable.create(new ObservableOnSubscribe<GoodsList>() {

            Disposable disposable;
            @Override
            public void subscribe(final ObservableEmitter<GoodsList> emitter) throws Exception {
                // pageNum + "" turns the page into its decimal string, so page 3 is sent as "3".
                disposable = HttpApi.INSTANCE.fetchRecomendGoods(pageNum + "")
                        .subscribe(new Consumer<BaseModel<List<GoodsItem>>>() {
                            @Override
                            public void accept(BaseModel<List<GoodsItem>> stringBaseModel) throws Exception {
                                try {
                                    if (stringBaseModel.getData() != null){
                                        // The feed returns a bare list, so it is wrapped to fit
                                        // the GoodsList type that HttpApiCall expects; only the
                                        // list argument carries data.
                                        GoodsList goodsList = new GoodsList(0,0,
                                                stringBaseModel.getData(),0,
                                                null,null,null,null);
                                        emitter.onNext(goodsList);
                                    }
                                    // This sits outside the null check, so a response with null
                                    // data still moves the page on. Example: pageNum 2 with null
                                    // data emits nothing and leaves 3.
                                    pageNum += 1;
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                emitter.onComplete();
                                disposable.dispose();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors are printed and passed on to the emitter.
                                throwable.printStackTrace();
                                emitter.onError(throwable);
                                disposable.dispose();
                            }
                        });
            }
        });
    }

    /**
     * Identical request and paging to onPrepareData; both advance the same counter.
     */
    @Override
    public Observable<GoodsList> onLoadMore() {
        return Observable.create(new ObservableOnSubscribe<GoodsList>() {

            Disposable disposable;
            @Override
            public void subscribe(final ObservableEmitter<GoodsList> emitter) throws Exception {
                disposable = HttpApi.INSTANCE.fetchRecomendGoods(pageNum + "")
                        .subscribe(new Consumer<BaseModel<List<GoodsItem>>>() {
                            @Override
                            public void accept(BaseModel<List<GoodsItem>> stringBaseModel) throws Exception {
                                try {
                                    if (stringBaseModel.getData() != null){
                                        GoodsList goodsList = new GoodsList(0,0,
                                                stringBaseModel.getData(),0,
                                                null,null,null,null);
                                        emitter.onNext(goodsList);
                                    }
                                    pageNum += 1;
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                emitter.onComplete();
                                disposable.dispose();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                emitter.onError(throwable);
                                disposable.dispose();
                            }
                        });
            }
        });
    }

    @Override
    public void onFilterChange(FilterActionsRequest request) {
        // Only the page resets, because the feed request takes no sort parameters and the
        // request's flags are never read.
        pageNum = 1;
    }

    @Override
    public void onFilterByChange(FilterByActionsRequest request) {

    }

    public interface CartGoodsCallback{
        void onGetGoodsNum(Integer goodsNum);
    }

    /**
     * Subscribes at once; the callback gets the response data as is, or 0 on any error.
     */
    public Disposable getCardGoodsNum(final CartGoodsCallback callback){
        return HttpApi.INSTANCE.fetchCartGoodsNum().subscribe(new Consumer<BaseModel<Integer>>() {
            @Override
            public void accept(BaseModel<Integer> stringBaseModel) throws Exception {
                callback.onGetGoodsNum(stringBaseModel.getData());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.onGetGoodsNum(0);
            }
        });
    }

    /**
     * 加载banner
     */

    public interface BannerInfoCallback{
        void onFetchBannerInfo(List<CommonBannerInfo> bannerInfos);
    }

    /**
     * type is passed straight to fetchRecommendBanner; errors are only printed, so the callback is
     * not called when the request fails.
     */
    public Disposable loadBannerInfo(final BannerInfoCallback callback,int type){
        return HttpApi.INSTANCE.fetchRecommendBanner(type)
                .subscribe(new Consumer<BaseModel<List<CommonBannerInfo>>>() {
                    @Override
                    public void accept(BaseModel<List<CommonBannerInfo>> listBaseModel) throws Exception {
                        callback.onFetchBannerInfo(listBaseModel.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 加载品牌故事
     */
    public Observable<List<StoryItem>> loadStoryInfo(){
            // Unwraps two levels, BaseModel and then StoryList; a null data field would throw
            // inside map and reach the subscriber as an error.
            return HttpApi.INSTANCE.fetchBrandStorys().map(new Function<BaseModel<StoryList>, List<StoryItem>>() {
                @Override
                public List<StoryItem> apply(BaseModel<StoryList> storyListBaseModel) throws Exception {
                    return storyListBaseModel.getData().getEntities();
                }
            });
    }

    /**
     * 加载系列信息
     */
    public interface SerialInfoCallback{
        void onFetchSerialInfo(List<SerialInfo> serialInfos);
    }

    /**
     * This overload calls fetchSerialInfo and hands back SerialInfo items through the callback,
     * unlike the no-argument loadMarkableSerial; failures are printed and the callback is skipped.
     */
    public Disposable loadMarkableSerial(final SerialInfoCallback callback){
        return HttpApi.INSTANCE.fetchSerialInfo().subscribe(new Consumer<BaseModel<List<SerialInfo>>>() {
            @Override
            public void accept(BaseModel<List<SerialInfo>> listBaseModel) throws Exception {
                callback.onFetchSerialInfo(listBaseModel.getData());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Returns a cold Observable, so no request is made until the caller subscribes.
     */
    public Observable<MarkableSerialInfo> loadMarkableSerial(){
        return HttpApi.INSTANCE.fetchMarkableSerial().map(new Function<BaseModel<MarkableSerialInfo>, MarkableSerialInfo>() {
            @Override
            public MarkableSerialInfo apply(BaseModel<MarkableSerialInfo> markableSerialInfoBaseModel) throws Exception {
                return markableSerialInfoBaseModel.getData();
            }
        });
    }

    /**
     * Unlike CategoryApiCall.loadSubCategories, this takes no parent id and calls fetchCatClass.
     */
    public Observable<List> loadCategories(){
        return HttpApi.INSTANCE.fetchCatClass().map(new Function<BaseModel<List<CategoryClassInfo>>, List>() {
            @Override
            public List apply(BaseModel<List<CategoryClassInfo>> listBaseModel) throws Exception {
                return listBaseModel.getData();
            }
        });
    }
}
