package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the app's backend: orders, memberships (VIP records) and activation codes.
 * Nothing pays here: an order is created unpaid, and only a test's BackendStub.markPaid marks it
 * paid, which grants the product's membership (type and days from data/catalog.json). An
 * activation code is known only once a test registered it.
 */
final class Shop {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final class Order {
        long orderId;
        Accounts.User user;
        JsonObject product;
        String level;
        int payWay;
        boolean paid;
        String buyTime = "";
        String startTime = "";
        String stopTime = "";
    }

    /** A membership: VipRBean {level, type, stopTime}. */
    private static final class Vip {
        int level;
        int type;
        String stopTime;
        transient Accounts.User user;
    }

    private final Catalog catalog;
    private final List<Order> orders = new ArrayList<>();
    private final List<Vip> vips = new ArrayList<>();
    private final Map<String, int[]> activationCodes = new HashMap<>();
    private long nextOrderId = 202400001L;

    Shop(Catalog catalog) {
        this.catalog = catalog;
    }

    /** {level}: the user's memberships of that level that have not run out. */
    Reply vipInfo(Call call) {
        List<Vip> found = new ArrayList<>();
        String now = BackendStub.now();
        for (Vip vip : vips) {
            if (vip.user == call.user && vip.stopTime.compareTo(now) > 0
                    && (call.str("level").isEmpty() || call.num("level", -1) == vip.level)) {
                found.add(vip);
            }
        }
        return Reply.ok(found);
    }

    /** {appType, level, pid, productType, proviceId, type (1 WeChat Pay, else Alipay)}. */
    Reply createOrder(Call call) {
        JsonObject product = catalog.product(Call.number(call.str("pid"), -1));
        if (product == null) {
            return Reply.fail("商品不存在");
        }
        Order order = new Order();
        order.orderId = nextOrderId++;
        order.user = call.user;
        order.product = product;
        order.level = call.str("level").isEmpty() ? Call.text(product, "level") : call.str("level");
        order.payWay = call.num("type", 1);
        orders.add(order);
        String prepay;
        if (order.payWay == 1) {
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("appid", "wx_stub_app");
            pay.put("partnerid", "1900000000");
            pay.put("prepayid", "wx" + order.orderId);
            pay.put("package", "Sign=WXPay");
            pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.put("timestamp", String.valueOf(BackendStub.millis() / 1000));
            // In real WeChat Pay the sign is a digest of the other fields made with the merchant's
            // key; this stub only writes STUB plus the order id, which signs nothing and which a
            // WeChat server would reject.
            pay.put("sign", "STUB" + order.orderId);
            prepay = BackendStub.GSON.toJson(pay);
        } else {
            prepay = "out_trade_no=" + order.orderId + "&total_amount=" + Call.text(product, "money")
                    + "&subject=" + Call.text(product, "title");
        }
        Map<String, Object> created = new LinkedHashMap<>();
        created.put("orderId", String.valueOf(order.orderId));
        created.put("prepayId", prepay);
        return Reply.ok("下单成功", created);
    }

    /** {appType}: the user's orders, newest first (OrderInfoBean). */
    Reply myOrders(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (order.user == call.user) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("orderId", order.orderId);
                item.put("title", Call.text(order.product, "title"));
                item.put("money", Call.text(order.product, "money"));
                item.put("payWay", order.payWay);
                item.put("tag", order.paid ? "已支付" : "待支付");
                item.put("buyTime", order.buyTime);
                item.put("startTime", order.startTime);
                item.put("stopTime", order.stopTime);
                list.add(item);
            }
        }
        return Reply.ok(list);
    }

    /** {code}: the info is what the app shows. */
    Reply activate(Call call) {
        int[] grant = activationCodes.get(call.str("code"));
        if (grant == null) {
            return Reply.fail("激活码无效");
        }
        if (grant[3] == 1) {
            return Reply.fail("激活码已被使用");
        }
        grant[3] = 1;
        grant(call.user, grant[0], grant[1], grant[2]);
        return Reply.ok("激活成功", null);
    }

    void registerActivationCode(String code, int level, int vipType, int validityDays) {
        activationCodes.put(code, new int[]{level, vipType, validityDays, 0});
    }

    void markPaid(long orderId) {
        for (Order order : orders) {
            if (order.orderId == orderId && !order.paid) {
                order.paid = true;
                order.buyTime = BackendStub.now();
                Vip vip = grant(order.user, (int) Call.number(order.level, 0), order.product.get("vipType").getAsInt(),
                        order.product.get("validity").getAsInt());
                order.startTime = order.buyTime;
                order.stopTime = vip.stopTime;
                return;
            }
        }
        throw new IllegalArgumentException("no unpaid order " + orderId);
    }

    /** Adds days to the user's membership of that level and type (from now, or from its end). */
    private Vip grant(Accounts.User user, int level, int type, int days) {
        Vip vip = null;
        for (Vip one : vips) {
            if (one.user == user && one.level == level && one.type == type) {
                vip = one;
            }
        }
        if (vip == null) {
            vip = new Vip();
            vip.user = user;
            vip.level = level;
            vip.type = type;
            vip.stopTime = BackendStub.now();
            vips.add(vip);
        }
        LocalDateTime from = LocalDateTime.parse(vip.stopTime.compareTo(BackendStub.now()) > 0 ? vip.stopTime : BackendStub.now(), TIME);
        vip.stopTime = from.plusDays(days).format(TIME);
        return vip;
    }
}
