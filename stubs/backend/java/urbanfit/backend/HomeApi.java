// Stands in for the app's backend server: home-screen calls (app check, notification tracking, support, consultation booking), the files/ addresses and the invoice downloads.
package urbanfit.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import urbanfit.backend.BackendServer.Reply;
import urbanfit.backend.BackendServer.Req;

import static urbanfit.backend.BackendServer.find;
import static urbanfit.backend.BackendServer.msg;

final class HomeApi {

    private static byte[] png;

    static void register(final BackendServer s) {
        s.route("api/Validate_App", req -> validateApp(s, req));
        s.route("api/notificationtrackeradd", req -> {
            s.list(req.get("userid"), "Notifications").add(fields(req));
            JsonObject r = new JsonObject();
            r.addProperty("success", 1);
            r.addProperty("Message", "Notification tracked");
            return Reply.json(r);
        });
        s.route("api/AddSupportFeedback", req -> addSupportFeedback(s, req));
        s.route("api/AppointmentBooked", req -> appointmentBooked(s, req));
    }

    /**
     * success 0 (update required) below minVersion, 2 (update offered) below latestVersion, else 1;
     * with ShowPriView and the user's diet plan rows ("[[]]" when there are none).
     */
    private static Reply validateApp(BackendServer s, Req req) {
        JsonObject app = s.data.getAsJsonObject("App");
        double version = number(req.get("appversion"), app.get("latestVersion").getAsDouble());
        JsonObject r = new JsonObject();
        r.addProperty("success", version < app.get("minVersion").getAsDouble() ? 0 : version < app.get("latestVersion").getAsDouble() ? 2 : 1);
        r.addProperty("Message", "App validated");
        r.add("ShowPriView", app.get("ShowPriView"));
        r.add("DietPlanMaster", BackendServer.orNone(s.list(req.get("userid"), "DietPlan")));
        return Reply.json(r);
    }

    private static Reply addSupportFeedback(BackendServer s, Req req) {
        if (req.get("Description").isEmpty()) return Reply.json(msg(0, "Please enter a description"));
        JsonObject row = fields(req);
        row.addProperty("id", s.nextId());
        s.list(req.get("FK_UrbanUserId"), "SupportFeedback").add(row);
        String thanks = req.get("Type").equals("C") ? "Thank you, we have received your request. Our team will call you soon."
                : "Thank you for your feedback.";
        return Reply.json(msg(27, thanks));
    }

    /** Books a free slot of AppointmentSlot on a date; Status 2 when booked. One booking per slot and date. */
    private static Reply appointmentBooked(BackendServer s, Req req) {
        String slot = req.get("slotid"), date = req.get("datetrsc");
        JsonObject found = find(s.section("AppointmentSlot"), "id", slot);
        if (found == null || !found.get("slotstatus").getAsString().equals("F") || date.isEmpty()) {
            return Reply.json(msg(0, "Please select an available slot and date"));
        }
        JsonArray booked = s.list("*", "AppointmentBooked");
        for (JsonElement e : booked) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("slotid").getAsString().equals(slot) && b.get("datetrsc").getAsString().equals(date)) {
                return Reply.json(msg(0, "This slot is already booked on " + date + ", please choose another"));
            }
        }
        JsonObject row = fields(req);
        row.addProperty("id", s.nextId());
        booked.add(row);
        return Reply.json(msg(2, "Your consultation call is booked for " + date + ", " + found.get("timeslot").getAsString()));
    }

    /**
     * files/ and UAdminPanel/: the pages of the data file's "Pages" (TermsAndConditions.html), a
     * plain page for any other .html, a PDF printed from the stored rows for the two invoice
     * addresses (the order's or the plan payment's id at the end) and the diet-plan download (its
     * userid and invoicedate), 404 for an id or user it does not hold, and a placeholder PNG for
     * anything else, such as the plan description images.
     */
    static Reply file(BackendServer s, Req req, String path) throws Exception {
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject pages = s.data.getAsJsonObject("Pages");
        if (pages.has(name)) return new Reply(200, "text/html; charset=utf-8", pages.get(name).getAsString().getBytes(StandardCharsets.UTF_8));
        if (name.endsWith(".html")) {
            String title = name.replace(".html", "").replace('_', ' ');
            String html = "<html><body><h1>" + title + "</h1><p>Urbanfit article: " + title + ".</p></body></html>";
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        List<String> lines = null;
        if (path.startsWith("files/DownloadE_Comm_Invoice/")) lines = orderInvoice(s, name);
        else if (path.startsWith("files/Download_Plan_Invoice/")) lines = planInvoice(s, name);
        else if (name.equals("download_dietplaninvoice1.php")) lines = dietPlan(s, req);
        else return new Reply(200, "image/png", png());
        if (lines == null) return Reply.json(404, BackendServer.error("No such invoice"));
        return new Reply(200, "application/pdf", pdf(lines));
    }

    /** The order's item, quantity, amount, payment mode and delivery address, or null. */
    private static List<String> orderInvoice(BackendServer s, String orderid) {
        for (String userid : s.users.keySet()) {
            JsonObject order = find(s.list(userid, "Orders"), "id", orderid);
            if (order == null) continue;
            JsonObject item = s.item(order.get("itemcode").getAsString());
            JsonObject pay = find(s.list(userid, "OrderPayment"), "orderid", orderid);
            JsonObject address = find(s.list(userid, "Address"), "id", order.get("addressid").getAsString());
            List<String> lines = new ArrayList<>();
            lines.add("Urbanfit invoice for order " + orderid + " of " + order.get("orderdate").getAsString());
            lines.add("Item: " + (item == null ? order.get("itemcode").getAsString() : item.get("name").getAsString())
                    + ", quantity " + order.get("qty").getAsString());
            lines.add(pay == null ? "Not paid" : "Amount: Rs " + pay.get("amount").getAsString() + ", paid by " + pay.get("paymode").getAsString());
            if (address != null) {
                JsonObject pin = find(s.section("Pincodes"), "id", address.get("pincode").getAsString());
                StringBuilder to = new StringBuilder("Deliver to: " + address.get("name").getAsString());
                for (String f : new String[]{"address1", "address2", "address3"}) {
                    if (!address.get(f).getAsString().isEmpty()) to.append(", ").append(address.get(f).getAsString());
                }
                lines.add(to + (pin == null ? "" : " " + pin.get("pincode").getAsString()));
            }
            return lines;
        }
        return null;
    }

    /** The plan payment's plan, amount and date, or null. */
    private static List<String> planInvoice(BackendServer s, String trscid) {
        for (String userid : s.users.keySet()) {
            JsonObject pay = find(s.list(userid, "PaymentTrsc"), "PK_TransactionId", trscid);
            if (pay == null) continue;
            JsonObject plan = find(s.section("Plans"), "PK_PurchasePlanId", pay.get("FK_PurchasePlanId").getAsString());
            List<String> lines = new ArrayList<>();
            lines.add("Urbanfit plan invoice " + trscid + " for " + s.users.get(userid).get("Name").getAsString());
            lines.add("Plan: " + (plan == null ? pay.get("plantype").getAsString() : plan.get("planname").getAsString()));
            lines.add("Amount: Rs " + pay.get("Amount").getAsString() + ", payment " + pay.get("Payment_Id").getAsString());
            lines.add("Date: " + pay.get("CreationDate").getAsString());
            return lines;
        }
        return null;
    }

    /** The user's diet-plan rows for invoicedate (yyyy-MM-dd; the rows hold dd-MMM-yyyy), or null for an unknown user. */
    private static List<String> dietPlan(BackendServer s, Req req) throws ParseException {
        String userid = req.get("userid");
        if (s.users.get(userid) == null) return null;
        String day = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(req.get("invoicedate")));
        List<String> lines = new ArrayList<>();
        lines.add("Urbanfit diet plan for " + req.get("Fullname") + ", " + day);
        for (JsonElement e : s.list(userid, "DietPlan")) {
            JsonObject row = e.getAsJsonObject();
            if (!row.get("trscdate").getAsString().equals(day)) continue;
            lines.add(row.get("settimeval").getAsString() + " " + row.get("itemname").getAsString() + ": " + row.get("itemval").getAsString()
                    + " " + row.get("itemunit").getAsString() + ", " + row.get("calories").getAsString() + " Cal");
        }
        return lines;
    }

    private static synchronized byte[] png() throws IOException {
        if (png == null) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(new Color(0x4CAF50));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    /** A one-page PDF showing the lines of text. */
    private static byte[] pdf(List<String> lines) {
        StringBuilder stream = new StringBuilder("BT /F1 12 Tf 16 TL 20 560 Td");
        for (String line : lines) stream.append(" (").append(line.replaceAll("([\\\\()])", "\\\\$1")).append(") Tj T*");
        stream.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 595] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = b.length();
        b.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static JsonObject fields(Req req) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, String> f : req.form.entrySet()) row.addProperty(f.getKey(), f.getValue());
        return row;
    }

    private static double number(String text, double otherwise) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
