// Stand-in for the payment gateway that takes the money for an order (a billing service, not rebuilt here): every
// payment answers unpaid. Only a test's own call to setAnswerForTest changes the answer.
package payments.gateway;

public final class PaymentGateway {

    /** What the gateway said about one payment. */
    public static final class Result {
        public final boolean paid;
        public final String message;

        public Result(boolean paid, String message) {
            this.paid = paid;
            this.message = message;
        }
    }

    private static final Result UNPAID = new Result(false, "Payment was not completed");
    private static Result answer = UNPAID;
    private static final java.util.Map<String, Result> results = new java.util.concurrent.ConcurrentHashMap<>();

    private PaymentGateway() {
    }

    /** Asks for [amount] (in rupees) for [orderId]. */
    public static Result pay(String orderId, double amount) {
        results.put(orderId, answer);
        return answer;
    }

    /** What the last payment of [orderId] answered; unpaid when it was never paid. */
    public static Result status(String orderId) {
        Result result = results.get(orderId);
        return result == null ? UNPAID : result;
    }

    /** For tests only: the answer the next payments get; null restores unpaid. */
    public static void setAnswerForTest(Result result) {
        answer = result == null ? UNPAID : result;
    }
}
