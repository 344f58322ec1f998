/*
 * Supplies the category list, preferring the copy stored through DAOManager and falling back to
 * HttpApi.fetchCategorys. loadCategorys returns stored categories when there are any and fetches
 * otherwise, while onRefreshData goes to the network without checking storage. A network result is
 * emitted first and then saved with updateCategorys, so later loadCategorys calls can be served
 * from storage.
 */
package com.valdaren.shopping.api.module;

import com.valdaren.database.DAOManager;
import com.valdaren.database.entity.CategoryInfo;
import com.valdaren.network.http.model.BaseModel;
import com.valdaren.shopping.api.HttpApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class CategoryGroupApiCall{

    /**
     * The database read runs inside subscribe, so it happens on whatever thread the caller
     * subscribes on.
     */
    public Observable<List<CategoryInfo>> loadCategorys(){
        return Observable.create(new ObservableOnSubscribe<List<CategoryInfo>>() {
            Disposable disposable;
            @Override
            public void subscribe(final ObservableEmitter<List<CategoryInfo>> emitter) throws Exception {
                List<CategoryInfo> categoryInfos = DAOManager.getInstance().getCategoryServ().loadAllCategorys();
                // A null or empty stored list counts as nothing stored, and the network request
                // below runs.
                if (categoryInfos != null && categoryInfos.size() > 0){
                    emitter.onNext(categoryInfos);
                    emitter.onComplete();
                    return;
                }
                disposable = HttpApi.INSTANCE.fetchCategorys().subscribe(new Consumer<BaseModel<List<CategoryInfo>>>() {
                    @Override
                    public void accept(BaseModel<List<CategoryInfo>> listBaseModel) throws Exception {
                        // Emitting before saving means the subscriber already has the data if
                        // updateCategorys then throws; that exception is printed and sent as an
                        // error.
                        try {
                            emitter.onNext(listBaseModel.getData());
                            DAOManager.getInstance().getCategoryServ().updateCategorys(listBaseModel.getData());
                        }catch (Exception e){
                            e.printStackTrace();
                            emitter.onError(e);
                        }
                        // After an onError above, this call has no effect, since the emitter drops
                        // events once it has terminated.
                        emitter.onComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors are printed and passed on to the emitter.
                        throwable.printStackTrace();
                        emitter.onError(throwable);
                        disposable.dispose();
                    }
                });
            }
        });
    }

    /**
     * Same network path and saving step as the fallback in loadCategorys.
     */
    public Observable<List<CategoryInfo>> onRefreshData(){
        return Observable.create(new ObservableOnSubscribe<List<CategoryInfo>>() {
            Disposable disposable;
            @Override
            public void subscribe(final ObservableEmitter<List<CategoryInfo>> emitter) throws Exception {
                disposable = HttpApi.INSTANCE.fetchCategorys().subscribe(new Consumer<BaseModel<List<CategoryInfo>>>() {
                    @Override
                    public void accept(BaseModel<List<CategoryInfo>> listBaseModel) throws Exception {
                        try {
                            emitter.onNext(listBaseModel.getData());
                            DAOManager.getInstance().getCategoryServ().updateCategorys(listBaseModel.getData());
                        }catch (Exception e){
                            e.printStackTrace();
                            emitter.onError(e);
                        }
                        emitter.onComplete();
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
}
