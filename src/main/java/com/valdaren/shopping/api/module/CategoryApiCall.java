/*
 * Builds paged goods-list requests for HttpApi.fetchCategoryGoods from a set of mutable filter
 * fields and hands each page to ShoppingGoodsListView through the HttpApiCall methods. The
 * constructor and setters seed the filters. onFilterChange sets the sort pair, and
 * onFilterByChange replaces the filters through updateQuery; both reset pageNum to 1.
 * onPrepareData and onLoadMore read and advance that one counter, so two overlapping subscriptions
 * would request the same page and each advance it. The cart-count and sub-category lookups are
 * one-off requests that leave the paging state alone.
 */
package com.valdaren.shopping.api.module;

import android.text.TextUtils;

import com.valdaren.network.http.model.BaseModel;
import com.valdaren.shopping.api.CategoryClassInfo;
import com.valdaren.shopping.api.FilterActionsRequest;
import com.valdaren.shopping.api.FilterByActionsRequest;
import com.valdaren.shopping.api.GoodsList;
import com.valdaren.shopping.api.HttpApi;
import com.valdaren.shopping.module.ShoppingGoodsListView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.List;

public class CategoryApiCall  implements ShoppingGoodsListView.HttpApiCall {

    /**
     * Values for the constructor's listType argument; of these, only TypeRecommend changes the
     * request, by setting kol to 1.
     */
    public static final int TypeCategory = 0;
    public static final int TypeRecommend = 1;
    public static final int TypeSelection = 2;

    /**
     * Page number (starting at 1) sent with the next goods request; it is advanced only after a
     * response with non-null data.
     */
    private int pageNum = 1;
    private String cityCode;
    /**
     * Each filter below is passed to fetchCategoryGoods as it stands, null included.
     */
    private String searchKey = null;
    private List<Integer> certType = null;
    private Integer kol = null;
    private Long priceLimitEnd = null;
    private Long priceLimitStart = null;
    private List<Long> productCategoryId = null;
    private List<Long> productCategoryParentIds = null;
    private Integer listType;
    private Long subjectId = null;
    /**
     * destType and orderByType together hold the sort chosen in onFilterChange; the starting pair
     * 1/1 is the same one its hot branch sets.
     */
    private Integer destType = 1;
    private Integer orderByType = 1;


    /**
     * Each non-null id is wrapped in a one-element list, since the request takes lists; an empty
     * searchKey leaves the field null. Example: (3, TypeRecommend, 12L, "") gives certType [3],
     * kol 1, productCategoryId [12] and searchKey null.
     */
    public CategoryApiCall(Integer categoryType, Integer listType, Long category,String searchKey) {
        if (categoryType != null){
            certType = Arrays.asList(categoryType);
        }
        if (listType != null){
            this.listType = listType;
            // TypeCategory, TypeSelection and any other value leave kol null.
            switch (listType){
                case TypeCategory:
                    break;
                case TypeRecommend:
                    kol = 1;
                    break;
                case TypeSelection:
                    break;
            }

        }
        if (category != null){
            productCategoryId = Arrays.asList(category);
        }
        if (!TextUtils.isEmpty(searchKey)){
            this.searchKey = searchKey;
        }
    }

    /**
     * A null id is ignored, so an earlier parent id stays, whereas setSubjectId stores null as
     * given.
     */
    public void setProductCategoryParentId(Long categoryId){
        if (categoryId == null)return;
        productCategoryParentIds = Arrays.asList(categoryId);
    }

    public void setSubjectId(Long id){
        subjectId = id;
    }

    public void setProductCategoryId(Long categoryId){
        if (categoryId == null)return;
        productCategoryId = Arrays.asList(categoryId);
    }

    /**
     * Overwrites every filter field with the request's values, nulls included. The request's
     * category ids are the sub-categories picked in the panel; the parent category stays.
     */
    public void updateQuery(final FilterByActionsRequest request){
        // cityCode is set nowhere else, so it stays null until the first filter-by change.
        cityCode = request.getCityCode();
        certType = request.getCertType();
        kol = request.getKol();
        priceLimitEnd = request.getPriceLimitEnd();
        priceLimitStart = request.getPriceLimitStart();
        productCategoryId = request.getProductCategoryId();
    }

    /**
     * Returns a cold Observable: each subscription makes one request and emits at most one
     * GoodsList before completing.
     */
    @Override
    public Observable<GoodsList> onPrepareData() {
         return Observable.create(new ObservableOnSubscribe<GoodsList>() {

            Disposable disposable;
            @Override
            public void subscribe(final ObservableEmitter<GoodsList> emitter) throws Exception {
                // Uses the pageNum current at subscribe time.
                disposable = HttpApi.INSTANCE.fetchCategoryGoods(pageNum,cityCode,certType,kol,
                        priceLimitStart,priceLimitEnd,productCategoryId,destType,
                        orderByType,searchKey,productCategoryParentIds,subjectId)
                        .subscribe(new Consumer<BaseModel<GoodsList>>() {
                            @Override
                            public void accept(BaseModel<GoodsList> goodsListBaseModel) throws Exception {
                                try {
                                    // Null data emits nothing and keeps pageNum, as in onLoadMore.
                                    if (goodsListBaseModel.getData() != null){
                                        emitter.onNext(goodsListBaseModel.getData());
                                        // Example: after page 1 arrives with data, pageNum becomes
                                        // 2, so the next onLoadMore asks for page 2.
                                        pageNum += 1;
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // Completes whether or not a page was emitted, so a subscriber can
                                // see completion with no items.
                                emitter.onComplete();
                                disposable.dispose();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors are printed and passed on to the emitter as its
                                // terminal event.
                                throwable.printStackTrace();
                                emitter.onError(throwable);
                                disposable.dispose();
                            }
                        });
            }
        });
    }

    /**
     * Same request and paging as onPrepareData, on the same counter.
     */
    @Override
    public Observable<GoodsList> onLoadMore() {
        return Observable.create(new ObservableOnSubscribe<GoodsList>() {

            Disposable disposable;
            @Override
            public void subscribe(final ObservableEmitter<GoodsList> emitter) throws Exception {
                disposable = HttpApi.INSTANCE.fetchCategoryGoods(pageNum,cityCode,certType,kol,
                        priceLimitStart,priceLimitEnd,productCategoryId,destType,
                        orderByType,searchKey,productCategoryParentIds,subjectId)
                        .subscribe(new Consumer<BaseModel<GoodsList>>() {
                            @Override
                            public void accept(BaseModel<GoodsList> goodsListBaseModel) throws Exception {
                                try {
                                    if (goodsListBaseModel.getData() != null){
                                        emitter.onNext(goodsListBaseModel.getData());
                                        pageNum += 1;
                                    }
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
        pageNum = 1;
        // The flags are checked in the order hot, price up, price down; the first true flag wins,
        // and if none is true the previous pair stays. Example: price up sets orderByType 2 and
        // destType 2, price down sets 2 and 1.
        if (request.getHot()) {
            orderByType = 1;
            destType = 1;
        } else if (request.getPriceUp()) {
            orderByType = 2;
            destType = 2;
        } else if (request.getPriceDown()) {
            orderByType = 2;
            destType = 1;
        }
    }

    @Override
    public void onFilterByChange(FilterByActionsRequest request) {
        // The page is reset before the filters are replaced, so the next fetch asks for page 1
        // with the new values.
        pageNum = 1;
        updateQuery(request);
    }

    public interface CartGoodsCallback{
        void onGetGoodsNum(Integer goodsNum);
    }

    /**
     * Subscribes at once and returns the Disposable for the caller to manage; the callback gets
     * the response data as is, or 0 on any error.
     */
    public Disposable getCardGoodsNum(final CartGoodsCallback callback){
        return HttpApi.INSTANCE.fetchCartGoodsNum()
                .subscribe(new Consumer<BaseModel<Integer>>() {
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
     * Only strips the BaseModel wrapper; the result is a raw List of CategoryClassInfo and leaves
     * this object's filters unchanged.
     */
    public Observable<List> loadSubCategories(Long parentId){
        return HttpApi.INSTANCE.fetchSubCatClass(parentId).map(new Function<BaseModel<List<CategoryClassInfo>>, List>() {
            @Override
            public List apply(BaseModel<List<CategoryClassInfo>> listBaseModel) throws Exception {
                return listBaseModel.getData();
            }
        });
    }
}
