/* Stand-in for the shop server's web pages: calls the API the way the app does - tokens and
 * session from localStorage, Ebiz-Sign = hex(AES/ECB/PKCS5(secret, {"url","timestamp"})). */
var Ebiz = (function () {
  var root = location.pathname.replace(/html\/[^\/]*$/, '');
  var keys = ['Ebiz-Access-Token', 'Ebiz-Refresh-Token', 'Ebiz-Secret', 'Ebiz-Session'];
  function val(k) { var v = localStorage.getItem(k); return v && v !== 'null' ? v : null; }
  function hex(buf) {
    return Array.prototype.map.call(new Uint8Array(buf), function (b) { return ('0' + b.toString(16)).slice(-2); }).join('').toUpperCase();
  }
  /* AES-ECB through AES-CBC with a zero IV, one block at a time: the first output block is the ECB block. */
  function sign(url, secret) {
    var enc = new TextEncoder(), plain = enc.encode('{"url":"' + url + '","timestamp":' + Date.now() + '}');
    var pad = 16 - plain.length % 16, data = new Uint8Array(plain.length + pad);
    data.set(plain); data.fill(pad, plain.length);
    return crypto.subtle.importKey('raw', enc.encode(secret), 'AES-CBC', false, ['encrypt']).then(function (key) {
      var blocks = [];
      for (var i = 0; i < data.length; i += 16) {
        blocks.push(crypto.subtle.encrypt({name: 'AES-CBC', iv: new Uint8Array(16)}, key, data.slice(i, i + 16))
          .then(function (c) { return hex(c.slice(0, 16)); }));
      }
      return Promise.all(blocks).then(function (h) { return h.join(''); });
    });
  }
  function api(method, path, params) {
    var url = location.origin + root + 'v2/' + path, query = params ? new URLSearchParams(params).toString() : '', headers = {};
    keys.forEach(function (k) { if (k !== 'Ebiz-Secret' && val(k)) headers[k] = val(k); });
    return (val('Ebiz-Secret') && window.crypto && crypto.subtle ? sign(url, val('Ebiz-Secret')) : Promise.resolve(null)).then(function (s) {
      if (s) headers['Ebiz-Sign'] = s;
      if (method !== 'GET') headers['Content-Type'] = 'application/x-www-form-urlencoded';
      return fetch(method === 'GET' && query ? url + '?' + query : url, {method: method, headers: headers, body: method === 'GET' ? null : query});
    }).then(function (res) {
      keys.forEach(function (k) { var v = res.headers.get(k); if (v) localStorage.setItem(k, v); });
      return res.json();
    });
  }
  function text(id, t) { var e = document.getElementById(id); if (e) e.textContent = t; }
  return {api: api, text: text};
})();
