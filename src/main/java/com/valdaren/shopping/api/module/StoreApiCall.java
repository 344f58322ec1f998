/*
 * Pages through one store's goods with HttpApi.fetchStoreGoods, sending a keyword and a sort pair,
 * and also loads store info, toggles the favourite flag and fetches customer service info.
 * onPrepareData and onLoadMore share pageNum and advance it only when a response carries data;
 * resetKeyword and onFilterChange set it back to 1. onFilterChange sets the sort pair in soreType
 * and sortRaise from the first true flag among hot, price up, price down and new. The goods and
 * store info requests use the constructor's storeId, while toggleStoreFavourite takes its own id.
 */
package com.valdaren.shopping.api.module;

import android.text.TextUtils;

import com.valdaren.module_core.model.CustomerServiceInfo;
import com.valdaren.network.http.model.BaseModel;
import com.valdaren.shopping.api.FilterActionsRequest;
import com.valdaren.shopping.api.FilterByActionsRequest;
import com.valdaren.shopping.api.GoodsList;
import com.valdaren.shopping.api.HttpApi;
import com.valdaren.shopping.api.StoreInfo;
import com.valdaren.shopping.module.ShoppingGoodsListView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class StoreApiCall implements ShoppingGoodsListView.HttpApiCall {

    private int pageNum = 1;
    private Long storeId = null;

    //初始化
    private int soreType = 1;
    /**
     * soreType 1 and sortRaise 0 are the same pair that the hot branch of onFilterChange sets.
     */
    private int sortRaise = 0;
    /**
     * Defaults to the empty string, and the constructor keeps that default when given null or
     * empty.
     */
    private String keyword = "";


    public StoreApiCall(Long storeId,String keyword) {
        this.storeId = storeId;
        if (!TextUtils.isEmpty(keyword)){
            this.keyword = keyword;
        }
    }

    /**
     * Unlike the constructor, this stores word exactly as given, so null or empty goes to
     * fetchStoreGoods unchanged.
     */
    public void resetKeyword(String word){
        pageNum = 1;
        keyword = word;
    }

    @Override
    public Observable<GoodsList> onPrepareData() {
        return Observable.create(new ObservableOnSubscribe<GoodsList>() {

            Disposable disposable;

            @Override
            public void subscribe(final ObservableEmitter<GoodsList> emitter) throws Exception {
                // Each subscription reads the fields at that moment, so a keyword or sort change
                // made before subscribing applies to this request.
                disposable = HttpApi.INSTANCE.fetchStoreGoods(storeId, keyword, pageNum, soreType, sortRaise)
                        .subscribe(new Consumer<BaseModel<GoodsList>>() {
                            @Override
                            public void accept(BaseModel<GoodsList> goodsListBaseModel) throws Exception {
                                try {
                                    // Null data emits nothing and keeps pageNum.
                                    if (goodsListBaseModel.getData() != null) {
                                        emitter.onNext(goodsListBaseModel.getData());
                                        pageNum += 1;
                                    }
                                } catch (Exception e) {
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
                                // If the subscriber has already disposed, the failure is not sent
                                // to the emitter, which would otherwise route it to RxJava's
                                // global error handler.
                                if (!emitter.isDisposed()) {
                                    emitter.onError(throwable);
                                }
                                disposable.dispose();
                            }
                        });
            }
        });
    }

    /**
     * Same request, paging and error guard as onPrepareData, on the same counter.
     */
    @Override
    public Observable<GoodsList> onLoadMore() {
        return Observable.create(new ObservableOnSubscribe<GoodsList>() {

            Disposable disposable;

            @Override
            public void subscribe(final ObservableEmitter<GoodsList> emitter) throws Exception {
                disposable = HttpApi.INSTANCE.fetchStoreGoods(storeId, keyword, pageNum, soreType, sortRaise)
                        .subscribe(new Consumer<BaseModel<GoodsList>>() {
                            @Override
                            public void accept(BaseModel<GoodsList> goodsListBaseModel) throws Exception {
                                try {
                                    if (goodsListBaseModel.getData() != null) {
                                        emitter.onNext(goodsListBaseModel.getData());
                                        pageNum += 1;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                emitter.onComplete();
                                disposable.dispose();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                if (!emitter.isDisposed()) {
                                    emitter.onError(throwable);
                                }
                                disposable.dispose();
                            }
                        });
            }
        });
    }

    @Override
    public void onFilterChange(FilterActionsRequest request) {
        pageNum = 1;
        // The flags are checked in the order hot, price up, price down, new; the first true flag
        // sets both fields, and if none is true the last pair stays. Example: price up gives 2 and
        // 1, price down gives 2 and 0, new gives 3 and 0.
        if (request.getHot()) {
            soreType = 1;
            sortRaise = 0;
        } else if (request.getPriceUp()) {
            soreType = 2;
            sortRaise = 1;
        } else if (request.getPriceDown()) {
            soreType = 2;
            sortRaise = 0;
        } else if (request.getNew()) {
            soreType = 3;
            sortRaise = 0;
        }
    }

    @Override
    public void onFilterByChange(FilterByActionsRequest request) {

    }

    public interface StoreInfoCallback{
        void onFetchStoreInfo(StoreInfo storeInfo);
    }

    /**
     * Uses the constructor's storeId; on failure the error is printed and the callback is not
     * called.
     */
    public Disposable loadStoreInfo(final StoreInfoCallback callback){
        return HttpApi.INSTANCE.fetchStoreInfo(storeId).subscribe(new Consumer<BaseModel<StoreInfo>>() {
            @Override
            public void accept(BaseModel<StoreInfo> storeInfoBaseModel) throws Exception {
                callback.onFetchStoreInfo(storeInfoBaseModel.getData());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    public interface StoreFavouriteCallback{
        void onFavouriteStore(boolean toFavourite);
    }

    /**
     * Sends the storeId parameter, not the field, as a string, so a null Long goes out as "null".
     * The callback echoes the requested state rather than anything read from the response.
     */
    public Disposable toggleStoreFavourite(final boolean toFavourite,Long storeId,final StoreFavouriteCallback callback){
        return HttpApi.INSTANCE.toggleStoreFavourite(toFavourite,storeId +"")
                .subscribe(new Consumer<BaseModel<Long>>() {
                    @Override
                    public void accept(BaseModel<Long> baseModel) throws Exception {
                        callback.onFavouriteStore(toFavourite);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    public interface CustomerServiceInfoCallback{
        void onInfoLoaded(CustomerServiceInfo info);
    }

    /**
     * params are forwarded unchanged; the callback gets the response data as is and is skipped on
     * error.
     */
    public Disposable fetchCustomerServiceInfo(Map<String,String> params,final CustomerServiceInfoCallback callback){
        return HttpApi.INSTANCE.fetchCustomerServiceInfo(params)
                .subscribe(new Consumer<BaseModel<CustomerServiceInfo>>() {
                               @Override
                               public void accept(BaseModel<CustomerServiceInfo> customerServiceInfoBaseModel) {
                                   callback.onInfoLoaded(customerServiceInfoBaseModel.getData());
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   throwable.printStackTrace();
                               }
                           }
                );
    }
}
