/*
 * Fetches orders one page at a time from OrdersService, starting at page 1, and hands the edges to
 * the success function or an error message to the failure function. fetchOrders requests the
 * current page without changing it; loadNextPage advances the page first. Both outcomes are posted
 * to the main looper, so success and failure always run on the main thread.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.alneren.payment.GetOrdersQuery;

import java.util.List;

import kotlin.Unit;

public final class OrdersFetcher {
  private final UnaryFunction<String, Unit> failure;

  private final UnaryFunction<List<GetOrdersQuery.Edge>, Unit> success;

  /**
   * Page number sent with the next request; set to 1 in the constructor, raised by loadNextPage
   * and lowered by one in notifyFailure.
   */
  private int page;

  /**
   * Becomes true once a response held fewer than 20 edges, including a missing list; setLastPage
   * lets callers reset it.
   */
  private boolean lastPage;

  public OrdersFetcher(UnaryFunction<? super String, Unit> failure, UnaryFunction<? super List<GetOrdersQuery.Edge>, Unit> success) {
    RuntimeChecks.checkParameterNotNull(failure, "failure");
    RuntimeChecks.checkParameterNotNull(success, "success");
    this.failure = (UnaryFunction<String, Unit>)failure;
    this.success = (UnaryFunction<List<GetOrdersQuery.Edge>, Unit>)success;
    this.page = 1;
  }

  public final UnaryFunction<String, Unit> getFailure() {
    return this.failure;
  }

  public final UnaryFunction<List<GetOrdersQuery.Edge>, Unit> getSuccess() {
    return this.success;
  }

  public final void setLastPage(boolean lastPage) {
    this.lastPage = lastPage;
  }

  public final boolean isLastPage() {
    return this.lastPage;
  }

  /**
   * Reads page when the request starts; calling this again repeats the current page, since only
   * loadNextPage and notifyFailure move the counter.
   */
  public final void fetchOrders() {
    OrdersService.INSTANCE.fetchOrders(this.page, new ApolloCall.Callback<GetOrdersQuery.Data>() {
          private static final void notifySuccess(OrdersFetcher this$0, Response<GetOrdersQuery.Data> $response) {
            RuntimeChecks.checkParameterNotNull(this$0, "this$0");
            RuntimeChecks.checkParameterNotNull($response, "$response");
            UnaryFunction<List<GetOrdersQuery.Edge>, Unit> callback = this$0.getSuccess();
            GetOrdersQuery.Data data = $response.getData();
            GetOrdersQuery.Orders orders;
            List<GetOrdersQuery.Edge> list;
            // Any missing level (data, orders or edges) yields an empty list, so success never
            // receives null.
            if (data == null || (orders = data.getOrders()) == null || (list = orders.getEdges()) == null) {
              list = java.util.Collections.emptyList();
            }
            callback.invoke(list);
          }

          @Override
          public void onResponse(Response<GetOrdersQuery.Data> response) {
            RuntimeChecks.checkParameterNotNull(response, "response");
            GetOrdersQuery.Data data = response.getData();
            GetOrdersQuery.Orders orders = (data != null) ? data.getOrders() : null;
            AppLog.logMessage("response testing " + orders);
            GetOrdersQuery.Data latestData = response.getData();
            GetOrdersQuery.Orders latestOrders;
            List<GetOrdersQuery.Edge> list;
            int size;
            if (latestData != null && (latestOrders = latestData.getOrders()) != null && (list = latestOrders.getEdges()) != null) {
              size = list.size();
            } else {
              size = 0;
            }
            // a page with fewer than 20 orders is the last one
            OrdersFetcher.this.setLastPage(size < 20);
            // lastPage is set before the post, so when success runs on the main thread isLastPage
            // already reflects this page: 20 edges gives false, 7 gives true.
            Handler handler = new Handler(Looper.getMainLooper());
            OrdersFetcher this$0 = OrdersFetcher.this;
            handler.post(() -> notifySuccess(this$0, response));
          }

          private static final void notifyFailure(OrdersFetcher this$0, ApolloException $it) {
            RuntimeChecks.checkParameterNotNull(this$0, "this$0");
            RuntimeChecks.checkParameterNotNull($it, "$it");
            // A failed next page is asked again by the next loadNextPage, not skipped.
            if (this$0.page > 1) this$0.page--;
            // getMessage may return null, and that null is passed to failure unchanged.
            this$0.getFailure().invoke($it.getMessage());
          }

          @Override
          public void onFailure(ApolloException it) {
            RuntimeChecks.checkParameterNotNull(it, "it");
            AppLog.logError("fetch orders error", it);
            Handler handler = new Handler(Looper.getMainLooper());
            OrdersFetcher this$0 = OrdersFetcher.this;
            handler.post(() -> notifyFailure(this$0, it));
          }
        });
  }

  /**
   * Does not consult isLastPage; callers decide whether another page is worth requesting. A failed
   * fetch takes the page counter back, so the next call asks for the failed page again.
   */
  public final void loadNextPage() {
    this.page++;
    fetchOrders();
  }
}
