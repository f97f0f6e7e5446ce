// A small working stand-in for the restaurant's backend, which can't be had here; not the real one.
// It keeps its data in data.json and computes every reply (sums, counts, lists) from that data and
// the request. HTTP: POST /app_api/mm_app_api.php (form fields); socket.io: get_all_branches,
// get_sales_overview, user_logout. Run: npm ci && node server.js (PORT, default 8099).
'use strict';

const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const { Server } = require('socket.io');

const HOST = '127.0.0.1';
const PORT = Number(process.env.PORT) || 8099;
const DATA = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const MON = ['Jan', 'Feb', 'Mar', 'Apr', 'May', 'Jun', 'Jul', 'Aug', 'Sep', 'Oct', 'Nov', 'Dec'];
const FILTER_TABS = ['Today', 'This Week', 'This Month', 'This Year', 'Custom']
  .map((name, i) => ({ filter_tab_id: String(i + 1), filter_tab_name: name }));
const tokens = new Map(); // token -> { restaurant_id, staff_id (null until login) }

// ---- dates: order times are days ago relative to the day the server starts ----
const START = new Date();
const day = (y, m, d) => new Date(y, m, d); // local midnight, months/days may overflow
const today = () => day(START.getFullYear(), START.getMonth(), START.getDate());
const addDays = (d, n) => day(d.getFullYear(), d.getMonth(), d.getDate() + n);
const fmtDate = (d) => `${d.getDate()} ${MON[d.getMonth()]} ${d.getFullYear()}`;
const fmtTime = (d) => {
  const h = d.getHours() % 12 || 12;
  return `${h}:${String(d.getMinutes()).padStart(2, '0')} ${d.getHours() < 12 ? 'AM' : 'PM'}`;
};
const fmtRange = (p) => {
  const last = addDays(p.end, -1);
  return last.getTime() === p.start.getTime() ? fmtDate(p.start) : `${fmtDate(p.start)} - ${fmtDate(last)}`;
};
const money = (n) => (Math.round(n * 100) / 100).toFixed(2);

for (const r of DATA.restaurants) {
  for (const b of r.branches) {
    for (const o of b.orders) {
      const t = today();
      o.time = new Date(t.getFullYear(), t.getMonth(), t.getDate() - o.days_ago, o.hour || 0, o.minute || 0);
      o.sub_total = o.items.reduce((s, it) => s + it.rate * it.qty, 0);
      o.tax = Math.round(o.sub_total * r.tax_rate * 100) / 100;
      o.total = o.sub_total + o.tax;
    }
  }
}

// A period is [start, end) in whole local days.
function presetPeriod(id) {
  const t = today();
  switch (String(id)) {
    case '2': { const mon = addDays(t, -((t.getDay() + 6) % 7)); return { name: 'This Week', start: mon, end: addDays(mon, 7) }; }
    case '3': return { name: 'This Month', start: day(t.getFullYear(), t.getMonth(), 1), end: day(t.getFullYear(), t.getMonth() + 1, 1) };
    case '4': return { name: 'This Year', start: day(t.getFullYear(), 0, 1), end: day(t.getFullYear() + 1, 0, 1) };
    default: return { name: 'Today', start: t, end: addDays(t, 1) };
  }
}

function parseDate(s) { // d/M/yyyy, no zero padding required
  const m = /^(\d{1,2})\/(\d{1,2})\/(\d{4})$/.exec(String(s || '').trim());
  if (!m) return null;
  const d = day(+m[3], +m[2] - 1, +m[1]);
  return d.getDate() === +m[1] && d.getMonth() === +m[2] - 1 ? d : null;
}

function requestPeriod(req) {
  if (String(req.smart_search).toUpperCase() === 'NO') {
    let a = parseDate(req.search_start_date), b = parseDate(req.search_end_date);
    if (a && b) {
      if (a > b) [a, b] = [b, a];
      return { name: 'Custom', start: a, end: addDays(b, 1) };
    }
  }
  return presetPeriod(req.filter_tab_id); // empty, unknown or "5" (Custom) -> first tab
}

// ---- figures ----
const inPeriod = (orders, p) => orders.filter((o) => o.time >= p.start && o.time < p.end);
function sums(orders) {
  const s = { count: orders.length, total: 0, sub_total: 0, tax: 0 };
  for (const o of orders) { s.total += o.total; s.sub_total += o.sub_total; s.tax += o.tax; }
  return s;
}
function bestSelling(orders) {
  const qty = new Map();
  for (const o of orders) for (const it of o.items) qty.set(it.name, (qty.get(it.name) || 0) + it.qty);
  return [...qty].sort((a, b) => b[1] - a[1] || a[0].localeCompare(b[0])).slice(0, 5);
}

function dashboardSection(header, branch, p) {
  const orders = inPeriod(branch.orders, p);
  if (!orders.length) return { header_name: header, finance_total: [], best_selling_items: [] };
  const s = sums(orders), id = branch.branch_id, date = fmtRange(p);
  return {
    header_name: header,
    finance_total: [['Total Sales', s.total], ['Sales Without Taxes', s.sub_total], ['Tax Collected', s.tax]]
      .map(([title, v]) => ({ branch_id: id, tab_title: title, tab_date: date, tab_value: money(v) })),
    best_selling_items: bestSelling(orders).map(([name, q]) => ({ branch_id: id, item_name: name, item_qty: String(q) })),
  };
}

function salesOverview(r, req, session) {
  const branch = r.branches.find((b) => b.branch_id === String(req.current_branch_id || '')) ||
    (req.current_branch_id ? null : r.branches[0]);
  if (!branch) return { status: 'error', message: 'Invalid branch' };
  const id = branch.branch_id, unit = r.price_unit, t = today();
  const period = requestPeriod(req);
  const orders = inPeriod(branch.orders, period).sort((a, b) => b.time - a.time);
  const s = sums(orders);
  const pct = Math.round(r.tax_rate * 1000) / 10;

  const months = [];
  for (let i = 11; i >= 0; i--) {
    const start = day(t.getFullYear(), t.getMonth() - i, 1);
    months.push({ start, end: day(start.getFullYear(), start.getMonth() + 1, 1) });
  }
  const monthLabel = (d) => `${MON[d.getMonth()]} ${d.getFullYear()}`;
  const staffId = (session && session.staff_id) || String(req.staff_id || '');
  const user = r.users.find((u) => u.staff_id === staffId);

  return {
    status: 'success',
    data_filter_tabs: FILTER_TABS,
    branches_data: [['Total Sales', s.total], ['Sales Without Taxes', s.sub_total], ['Tax Collected', s.tax],
      ['Average Order', s.count ? s.total / s.count : 0]]
      .map(([k, v]) => ({ branch_id: id, tab_key: k, tab_value: money(v), price_unit: unit })),
    branches_orders: [
      { branch_id: id, tab_key2: 'Total Orders', tab_value2: String(s.count) },
      { branch_id: id, tab_key2: 'Total Staff', tab_value2: String(branch.staff.length) },
    ],
    dashboard_graph_span: `${monthLabel(months[0].start)} - ${monthLabel(months[11].start)}`,
    dashboard_graph_details: months.map((m) => ({
      branch_id: id, month_name: MON[m.start.getMonth()],
      month_value: Math.round(sums(inPeriod(branch.orders, m)).total),
    })),
    dashboard_all_data: [
      dashboardSection('Selected Period', branch, period),
      dashboardSection('Yesterday', branch, { start: addDays(t, -1), end: t }),
      dashboardSection('Last Month', branch, { start: day(t.getFullYear(), t.getMonth() - 1, 1), end: day(t.getFullYear(), t.getMonth(), 1) }),
    ],
    inventory_categories: branch.inventory.map((c) => ({
      branch_id: id, category_id: c.category_id, category_name: c.category_name,
      inventory_details: c.items.map((it) => ({
        item_id: it.item_id, category_id: c.category_id, item_name: it.item_name, item_unit: it.item_unit,
        available_qty: String(it.available_qty), total_qty: String(it.total_qty),
        is_out_of_stock: it.available_qty > 0 ? 'NO' : 'YES',
      })),
    })),
    total_orders_details: orders.map((o) => ({
      branch_id: id, order_id: o.order_id,
      order_time: `${fmtDate(o.time)}, ${fmtTime(o.time)}`,
      order_total_amount: money(o.total),
      order_items: o.items.map((it) => ({
        order_item_name: it.name, order_item_rate: money(it.rate),
        order_item_qty: String(it.qty), order_item_amount: money(it.rate * it.qty),
      })),
      order_billing_tabs: [
        { bill_tab_key: 'Sub Total', bill_tab_value: money(o.sub_total) },
        { bill_tab_key: `Tax (${pct}%)`, bill_tab_value: money(o.tax) },
      ],
      order_total_billing_tabs: [{ bill_total_tab_key: 'Grand Total', bill_total_tab_value: money(o.total) }],
    })),
    total_staff_details: branch.staff.map((st) => ({
      branch_id: id, staff_name: st.name, staff_designation: st.designation,
      staff_image: `http://${HOST}:${server.address().port}/images/staff.png`,
      staff_tabs: Object.entries(st.tabs).map(([k, v]) => ({ staff_tab_key: k, staff_tab_value: v })),
    })),
    user_details: (user ? user.details : []).map((sec) => Object.assign(
      { header: sec.header }, sec.address ? { address: sec.address } : {},
      { detail_tabs: Object.entries(sec.tabs).map(([k, v]) => ({ detail_tab_key: k, detail_tab_value: v })) })),
  };
}

// ---- HTTP: form posts to /app_api/mm_app_api.php and the placeholder staff image ----
function handleApi(f) {
  if (f.has('get_token')) {
    const r = DATA.restaurants.find((x) => x.res_key === f.get('res_key'));
    if (!r) return { status: 'error', message: 'Invalid restaurant key' };
    const token = crypto.randomBytes(16).toString('hex');
    tokens.set(token, { restaurant_id: r.restaurant_id, staff_id: null });
    return {
      status: 'success', token, restaurant_id: r.restaurant_id, car_service_available: 'NO',
      table_reservation_available: 'NO', app_min_version_android: '1', contact_url: '', faq_url: '', terms_url: '',
    };
  }
  if (f.has('mm-manager-user-login')) {
    const session = tokens.get(f.get('token') || '');
    if (!session || session.restaurant_id !== f.get('restaurant_id')) return { status: 'error', message: 'Invalid token' };
    const r = DATA.restaurants.find((x) => x.restaurant_id === session.restaurant_id);
    const u = r.users.find((x) => x.username === f.get('username') && x.password === f.get('password'));
    if (!u) return { status: 'error', message: 'Invalid username or password' };
    session.staff_id = u.staff_id;
    return { status: 'success', message: 'Login successful', staff_id: u.staff_id, username: u.username, name: u.name, restaurant_id: r.restaurant_id };
  }
  return { status: 'error', message: 'Unknown action' };
}

function send(res, code, type, body) {
  res.writeHead(code, { 'Content-Type': type, 'Content-Length': Buffer.byteLength(body) });
  res.end(body);
}

const server = http.createServer((req, res) => {
  const url = req.url.split('?')[0];
  if (req.method === 'POST' && url === '/app_api/mm_app_api.php') {
    let body = '';
    req.setEncoding('utf8');
    req.on('data', (c) => { body += c; });
    req.on('end', () => send(res, 200, 'application/json', JSON.stringify(handleApi(new URLSearchParams(body)))));
  } else if (req.method === 'GET' && url === '/images/staff.png') {
    fs.readFile(path.join(__dirname, 'images', 'staff.png'), (err, png) =>
      err ? send(res, 404, 'text/plain', 'not found') : send(res, 200, 'image/png', png));
  } else {
    send(res, 404, 'application/json', JSON.stringify({ status: 'error', message: 'Not found' }));
  }
});

// ---- socket.io: each reply goes to the asking socket on the same event name ----
const io = new Server(server, { allowEIO3: true });
const INVALID = { status: 'error', message: 'Invalid token' };

function session(req) { // the token's session, if issued, not logged out, and for this restaurant
  const s = tokens.get(String(req.token || ''));
  return s && s.restaurant_id === String(req.restaurant_id || '') ? s : null;
}
const restaurantOf = (s) => DATA.restaurants.find((r) => r.restaurant_id === s.restaurant_id);
const asObject = (a) => {
  if (typeof a === 'string') { try { return JSON.parse(a); } catch (e) { return {}; } }
  return a && typeof a === 'object' ? a : {};
};

io.on('connection', (socket) => {
  socket.on('get_all_branches', (arg) => {
    const s = session(asObject(arg));
    const reply = s ? {
      status: 'success',
      branches: restaurantOf(s).branches.map((b) => ({ branch_id: b.branch_id, branch_name: b.branch_name })),
    } : INVALID;
    socket.emit('get_all_branches', JSON.stringify(reply)); // the app casts args[0] to String
  });
  socket.on('get_sales_overview', (arg) => {
    const req = asObject(arg), s = session(req);
    socket.emit('get_sales_overview', s ? salesOverview(restaurantOf(s), req, s) : INVALID);
  });
  socket.on('user_logout', (arg) => {
    const req = asObject(arg), s = session(req);
    if (s) tokens.delete(String(req.token));
    socket.emit('user_logout', s ? { status: 'success', message: 'Logged out' } : INVALID);
  });
});

server.listen(PORT, HOST, () => console.log(`listening on ${HOST}:${server.address().port}`));
